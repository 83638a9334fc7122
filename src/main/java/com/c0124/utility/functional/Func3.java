/*
 * Base for a deferred call with three arguments, stored at construction in protected fields that
 * subclasses read when executor runs.
 */
package com.c0124.utility.functional;

public abstract class Func3<ReturnT,Param0T,Param1T,Param2T> extends FunctionExecuter<ReturnT> {
    protected Param0T m_p0;
    protected Param1T m_p1;
    protected Param2T m_p2;
    
    public Func3(Param0T param0, Param1T param1, Param2T param2) {
        super();
        m_p0 = param0;
        m_p1 = param1;
        m_p2 = param2;
    }
    
    public abstract ReturnT executor();
}

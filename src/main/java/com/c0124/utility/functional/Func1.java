/*
 * Base for a deferred call with one argument, stored at construction for executor to read when
 * run.
 */
package com.c0124.utility.functional;

public abstract class Func1<ReturnT,Param0T> extends FunctionExecuter<ReturnT> {
    protected Param0T m_p0;
    public Param0T getP0() {
        return m_p0;
    }
    
    public Func1(Param0T param0) {
        super();
        m_p0 = param0;
    }
    
    public abstract ReturnT executor();
}

/*
 * Base for a deferred call with four arguments, fixed at construction in protected fields that
 * executor reads when run.
 */
package com.c0124.utility.functional;

public abstract class Func4<ReturnT,Param0T,Param1T,Param2T,Param3T> extends FunctionExecuter<ReturnT> {
    protected Param0T m_p0;
    protected Param1T m_p1;
    protected Param2T m_p2;
    protected Param3T m_p3;
    
    /**
     * Null arguments are stored as given.
     */
    public Func4(Param0T param0, Param1T param1, Param2T param2, Param3T param3) {
        super();
        m_p0 = param0;
        m_p1 = param1;
        m_p2 = param2;
        m_p3 = param3;
    }
    
    public abstract ReturnT executor();
}

/*
 * Base for a deferred call with two arguments, stored at construction and readable by subclasses
 * or through the getters, for executor to use later.
 */
package com.c0124.utility.functional;

public abstract class Func2<ReturnT,Param0T,Param1T> extends FunctionExecuter<ReturnT> {
    protected Param0T m_p0;
    public Param0T getP0() {
        return m_p0;
    }
    
    protected Param1T m_p1;
    public Param1T getP1() {
        return m_p1;
    }
    
    public Func2(Param0T param0, Param1T param1) {
        super();
        m_p0 = param0;
        m_p1 = param1;
    }
    
    public abstract ReturnT executor();
}

/*
 * Base for a deferred call with five arguments stored at construction; the fields are public, so
 * any caller can replace them before executor runs.
 */
package com.c0124.utility.functional;

public abstract class Func5<ReturnT,Param0T,Param1T,Param2T,Param3T,Param4T> extends FunctionExecuter<ReturnT> {
    public Param0T m_p0;
    public Param1T m_p1;
    public Param2T m_p2;
    public Param3T m_p3;
    public Param4T m_p4;

    public Func5(Param0T param0, Param1T param1, Param2T param2, Param3T param3, Param4T param4) {
        super();
        this.m_p0 = param0;
        this.m_p1 = param1;
        this.m_p2 = param2;
        this.m_p3 = param3;
        this.m_p4 = param4;
    }
    
    public abstract ReturnT executor();
}

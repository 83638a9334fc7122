/*
 * Base for a deferred call with six public argument fields; having no constructor, it gets its
 * arguments through init instead.
 */
package com.c0124.utility.functional;

public abstract class Func6<ReturnT,Param0T,Param1T,Param2T,Param3T,Param4T,Param5T> extends FunctionExecuter<ReturnT> {
    public Param0T m_p0;
    public Param1T m_p1;
    public Param2T m_p2;
    public Param3T m_p3;
    public Param4T m_p4;
    public Param5T m_p5;

    /**
     * Until this runs, every argument field holds null; it sets all six and returns this, so a
     * call can be chained onto a new subclass instance.
     */
    public Func6<ReturnT,Param0T,Param1T,Param2T,Param3T,Param4T,Param5T> init(Param0T param0, Param1T param1, Param2T param2, Param3T param3, Param4T param4, Param5T param5) {
        this.m_p0 = param0;
        this.m_p1 = param1;
        this.m_p2 = param2;
        this.m_p3 = param3;
        this.m_p4 = param4;
        this.m_p5 = param5;
        return this;
    }
    
    public abstract ReturnT executor();
}

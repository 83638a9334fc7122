/*
 * The single-method task type that EventLoop and both parallel executers run.
 */
package com.c0124.utility.functional;

public abstract class FunctionExecuter<ReturnT> {    
    public abstract ReturnT executor();
}

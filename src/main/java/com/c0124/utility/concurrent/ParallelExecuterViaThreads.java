package com.c0124.utility.concurrent;

import com.c0124.utility.functional.FunctionExecuter;

import java.util.ArrayList;
import java.util.Collection;

public class ParallelExecuterViaThreads<ResultT> {
    private int parralNumber;
    private ArrayList<FunctionExecuter<ResultT>> feArray;
    private ArrayList<ExcuteHandler<ResultT>> ehArray;
    private ArrayList<ResultT> results;
    private ArrayList<Thread> threads;
    
    public final int DefaultThreadingPoolSize = 4;
    
    public ParallelExecuterViaThreads(Collection<FunctionExecuter<ResultT>> p_feArray) {
        parralNumber = p_feArray.size();
        feArray = new ArrayList<>(p_feArray);
        ehArray = new ArrayList<>(parralNumber);
        threads = new ArrayList<>();
        for(int i = 0 ; i < parralNumber ; i++) {
            ExcuteHandler<ResultT> eh = new ExcuteHandler<>(feArray.get(i));
            ehArray.add(eh);
            // Each handler is wrapped in a Thread object, but run() never starts these threads.
            threads.add(new Thread(eh));

        }
        results = new ArrayList<>(parralNumber);
    }
    
    public ArrayList<ResultT> run() {
        // Thread.run() executes each handler on the calling thread, one after another
        for(int i = 0 ; i < parralNumber ; i++) {
            threads.get(i).run();
        }
        for(int i = 0 ; i < parralNumber ; i++) {
            // Each result is read after all handlers have run, in input order.
            results.add(ehArray.get(i).result);
        }
        
        // The same results list is reused, so repeated calls append to it.
        return results;
    }
}

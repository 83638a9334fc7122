package com.c0124.utility.concurrent;

import com.c0124.utility.functional.FunctionExecuter;

import java.util.ArrayList;
import java.util.Collection;

public class ParallelExecuterViaThreads<ResultT> {
    private int parralNumber;
    private ArrayList<FunctionExecuter<ResultT>> feArray;
    private ArrayList<ExcuteHandler<ResultT>> ehArray;
    private ArrayList<Thread> threads;
    
    public final int DefaultThreadingPoolSize = 4;
    
    public ParallelExecuterViaThreads(Collection<FunctionExecuter<ResultT>> p_feArray) {
        parralNumber = p_feArray.size();
        feArray = new ArrayList<>(p_feArray);
        ehArray = new ArrayList<>(parralNumber);
        threads = new ArrayList<>();
        for(int i = 0 ; i < parralNumber ; i++) {
            ehArray.add(new ExcuteHandler<>(feArray.get(i)));
        }
    }
    
    public ArrayList<ResultT> run() {
        // A thread starts only once, so each run wraps every handler in a new one and starts
        // them all before waiting for any; each run fills a results list of its own.
        threads.clear();
        ArrayList<ResultT> results = new ArrayList<>(parralNumber);
        for(int i = 0 ; i < parralNumber ; i++) {
            Thread thread = new Thread(ehArray.get(i));
            threads.add(thread);
            thread.start();
        }
        for(int i = 0 ; i < parralNumber ; i++) {
            try {
                threads.get(i).join();
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // Each result is read after its handler's thread has ended, in input order.
            results.add(ehArray.get(i).result);
        }
        
        return results;
    }
}

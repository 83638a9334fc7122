package com.c0124.utility.concurrent;

import com.c0124.utility.functional.FunctionExecuter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ParallelExecuter<ResultT> {
    private int parralNumber;    
    private int threadingPoolSize; 
    
    private ArrayList<FunctionExecuter<ResultT>> feArray;
    private ArrayList<ExcuteHandler<ResultT>> ehArray;
    private ArrayList<ResultT> results;
    
    /**
     * Used when the requested pool size is zero or negative.
     */
    public final int DefaultThreadingPoolSize = 4;
    
    public ParallelExecuter(int p_ThreadingPoolSize, Collection<FunctionExecuter<ResultT>> p_feArray) {
        if (p_ThreadingPoolSize > 0) {
            threadingPoolSize = p_ThreadingPoolSize;
        } else {
            threadingPoolSize = DefaultThreadingPoolSize;
        }
        parralNumber = p_feArray.size();
        // Copies the input so that later changes to the caller's collection do not change the task
        // list.
        feArray = new ArrayList<>(p_feArray);
        ehArray = new ArrayList<>(parralNumber);
        for(int i = 0 ; i < parralNumber ; i++) {
            ehArray.add(new ExcuteHandler<>(feArray.get(i)));
        }
        results = new ArrayList<>(parralNumber);
    }
    
    public ArrayList<ResultT> run() {
        ExecutorService exec = Executors.newFixedThreadPool(threadingPoolSize);
        List<Future<ResultT>> futures = null;
        try {
            // invokeAll blocks until every handler has finished or thrown.
            futures = exec.invokeAll(ehArray);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        } finally {
            // The pool is shut down whether or not invokeAll was interrupted.
            exec.shutdown();
        }
        // futures stays null if invokeAll was interrupted, and then the first get throws.
        for(int i = 0 ; i < parralNumber ; i++) {
            try {
                // A failed task is skipped, so results can be shorter than the input and lose its
                // index alignment.
                results.add(futures.get(i).get());
            } catch (InterruptedException | ExecutionException ex) {
                ex.printStackTrace();
            }
        }
        
        // Each call appends to the same list, so running twice gives twice the entries.
        return results;
    }
}

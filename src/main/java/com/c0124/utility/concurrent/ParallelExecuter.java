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
    }
    
    public ArrayList<ResultT> run() {
        // Each call fills a list of its own, so a list returned earlier keeps its entries.
        ArrayList<ResultT> results = new ArrayList<>(parralNumber);
        ExecutorService exec = Executors.newFixedThreadPool(threadingPoolSize);
        List<Future<ResultT>> futures = null;
        try {
            // invokeAll blocks until every handler has finished or thrown.
            futures = exec.invokeAll(ehArray);
        } catch (InterruptedException ex) {
            // invokeAll has cancelled the unfinished tasks; the caller sees the interrupt again.
            Thread.currentThread().interrupt();
            return results;
        } finally {
            // The pool is shut down whether or not invokeAll was interrupted.
            exec.shutdown();
        }
        for(int i = 0 ; i < parralNumber ; i++) {
            try {
                results.add(futures.get(i).get());
            } catch (InterruptedException | ExecutionException ex) {
                ex.printStackTrace();
                // A failed task keeps its place as null, so results stay in the input's order.
                results.add(null);
            }
        }
        
        return results;
    }
}

/*
 * Checks that the arguments given to each FuncN reach its executor as m_p0, m_p1 and on. Each
 * anonymous subclass joins its arguments in order, so the result shows both that each one arrived
 * and where it went.
 */
package com.c0124.utility.functional;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FuncTest {
    @Test
    public void boundArgumentsReachTheExecutor() {
        assertEquals("a", new Func1<String,String>("a") {
            public String executor() { return m_p0; }
        }.executor());
        assertEquals("ab", new Func2<String,String,String>("a", "b") {
            public String executor() { return m_p0 + m_p1; }
        }.executor());
        assertEquals("abc", new Func3<String,String,String,String>("a", "b", "c") {
            public String executor() { return m_p0 + m_p1 + m_p2; }
        }.executor());
        assertEquals("abcd", new Func4<String,String,String,String,String>("a", "b", "c", "d") {
            public String executor() { return m_p0 + m_p1 + m_p2 + m_p3; }
        }.executor());
        assertEquals("abcde", new Func5<String,String,String,String,String,String>("a", "b", "c", "d", "e") {
            public String executor() { return m_p0 + m_p1 + m_p2 + m_p3 + m_p4; }
        }.executor());
        // Func6 is built with no arguments; init supplies the six values and returns the object,
        // so executor can be called on it directly.
        assertEquals("abcdef", new Func6<String,String,String,String,String,String,String>() {
            public String executor() { return m_p0 + m_p1 + m_p2 + m_p3 + m_p4 + m_p5; }
        }.init("a", "b", "c", "d", "e", "f").executor());
        // Func7 takes six arguments here, and the executor joins m_p0 to m_p5, so "abcdef" is
        // expected again.
        assertEquals("abcdef", new Func7<String,String,String,String,String,String,String>("a", "b", "c", "d", "e", "f") {
            public String executor() { return m_p0 + m_p1 + m_p2 + m_p3 + m_p4 + m_p5; }
        }.executor());
    }
}

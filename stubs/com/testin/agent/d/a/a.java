/* Testin APM SDK stand-in: the base of the caches, holding their executor. */
package com.testin.agent.d.a;

import java.util.concurrent.ExecutorService;

public abstract class a {
    protected ExecutorService executor;
}

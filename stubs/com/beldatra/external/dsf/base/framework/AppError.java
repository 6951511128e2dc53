package com.beldatra.external.dsf.base.framework;

/**
 * Stand-in for the RPC framework's application error: a server method failed in its own logic.
 */
public class AppError extends Exception {
    private static final long serialVersionUID = 1L;
}

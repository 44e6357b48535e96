// A small replacement of AgentWeb (com.just.agentweb) for this project: calls a global JavaScript
// function of the loaded page, with string arguments quoted as JavaScript string literals.
package com.just.agentweb;

public interface JsAccessEntrace {

    /** Runs {@code method()} in the page. */
    void quickCallJs(String method);

    /** Runs {@code method('p1', 'p2', ...)} in the page. */
    void quickCallJs(String method, String... params);
}

// A small replacement of AgentWeb (com.just.agentweb) for this project: the one resource name the
// app uses from the library's R. The library's resources are not in this build's resource table,
// so the number below names no resource; AgentWeb recognises it and builds its own error page in
// code. The field is not final, so callers read it at run time as they would a library R field.
package com.just.agentweb;

public final class R {
    private R() {
    }

    public static final class layout {
        private layout() {
        }

        /** The built-in main-frame error page (built in code by {@link AgentWeb}). */
        public static int agentweb_error_page = 0x7fff0001;
    }
}

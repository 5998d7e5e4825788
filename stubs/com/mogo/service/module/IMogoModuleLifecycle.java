package com.mogo.service.module;

/** Stand-in for the host's card lifecycle, with only the members this module calls (see README). */
public interface IMogoModuleLifecycle {
    void onPerform();

    void onDisable();
}

package com.mogo.map.navi;

/** Stand-in for the host's navigation listener, with only the members this module calls (see README). */
public interface IMogoNaviListener {
}

package com.mogo.commons.mvp;

/** Stand-in for the host's view marker type, with only the members this module calls (see README). */
public interface IView {
}

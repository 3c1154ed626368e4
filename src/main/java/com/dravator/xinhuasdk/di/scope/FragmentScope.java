package com.dravator.xinhuasdk.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * Scope of objects that live as long as one Fragment.
 */
@Scope
@Documented
@Retention(RUNTIME)
public @interface FragmentScope {
}

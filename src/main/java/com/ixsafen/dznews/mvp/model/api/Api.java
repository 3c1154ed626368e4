/*
 * Declares a single shared string constant, INIT_DOMAIN_NAME, set to init.
 */
package com.ixsafen.dznews.mvp.model.api;

public interface Api {
    String INIT_DOMAIN_NAME="init";
}

/*
 * Declares an empty interface with no request methods or constants.
 */
package com.ixsafen.dznews.mvp.model.api;

public interface LiveService {
}

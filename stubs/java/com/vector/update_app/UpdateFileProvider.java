package com.vector.update_app;

import android.support.v4.content.FileProvider;

/**
 * Stand-in for the update_app library: shares the downloaded package with the installer, under
 * the authority {@code <package name>.updatefileprovider}.
 */
public class UpdateFileProvider extends FileProvider {
}

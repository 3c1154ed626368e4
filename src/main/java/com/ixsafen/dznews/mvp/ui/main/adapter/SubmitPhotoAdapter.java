/*
 * Reuses SelectedMediaAdapter unchanged, so it has a default cap of nine rows.
 */
package com.ixsafen.dznews.mvp.ui.main.adapter;

public class SubmitPhotoAdapter extends SelectedMediaAdapter {
}

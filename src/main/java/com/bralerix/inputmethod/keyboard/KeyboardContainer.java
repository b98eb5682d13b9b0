/*
 * Declares what a keyboard container view offers: positioning, sizing, per-row offset and height
 * queries, visibility and its root view. ContainerListener reports show, hide and dismiss, and
 * EMPTY_LISTENER is a listener whose three methods do nothing.
 */
package com.bralerix.inputmethod.keyboard;

import android.view.View;

public interface KeyboardContainer {
    void reset();

    void setPosition(int x, int y, int containerId);

    int getRowOffset(int rowIndex);
    int getRowHeight(int rowIndex);

    void setSize(int width, int height, int offsetX);

    boolean isShown();

    View getContainerView();

    interface ContainerListener {
        void onShow(KeyboardContainer c);

        void onHide(KeyboardContainer c);

        void onDismiss();
    }

    /**
     * Dummy ContainerListener.
     */
    ContainerListener EMPTY_LISTENER = new ContainerListener() {
        @Override
        public void onShow(KeyboardContainer c) {
        }

        @Override
        public void onHide(KeyboardContainer c) {
        }

        @Override
        public void onDismiss() {
        }
    };
}

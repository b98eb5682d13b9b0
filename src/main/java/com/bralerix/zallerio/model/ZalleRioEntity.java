/*
 * Holder for the list of cool font resources with a plain getter and setter; the list stays null
 * until it is set.
 */
package com.bralerix.zallerio.model;

import java.util.List;

/** The server's cool font list. */
public class ZalleRioEntity {
    private List<ZalleRioResouce> list;

    public List<ZalleRioResouce> getList() {
        return list;
    }

    public void setList(List<ZalleRioResouce> list) {
        this.list = list;
    }
}

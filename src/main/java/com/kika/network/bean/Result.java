package com.kika.network.bean;

import com.bralerix.model.app.ResultData;

/**
 * The server's answer envelope as the designer ThemeApi names it.
 */
public class Result<T> extends ResultData<T> {
}

package app.charge.network;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ApiResponse;
import com.bralerix.data.model.ThemeList;

import kotlin.coroutines.Continuation;

import httpapi.HttpGet;
import httpapi.PathParam;
import httpapi.QueryParam;

public interface ThemeApiService {
    /**
     * gif=1 is part of the path template, so every detail request carries it.
     */
    @HttpGet("themes/{key}?gif=1")
    Object getThemeDetail(@PathParam("key") String key, Continuation<? super ApiResponse<Theme>> continuation);

    /**
     * Results come back through the trailing continuation.
     */
    @HttpGet("categories/{key}/themesByPage")
    Object getThemesByPage(@PathParam("key") String key, @QueryParam("pageNum") int pageNum, @QueryParam("pageSize") int pageSize, Continuation<? super ApiResponse<ThemeList>> continuation);
}

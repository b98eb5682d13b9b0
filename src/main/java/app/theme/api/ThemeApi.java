package app.theme.api;

import app.retrofit.RequestCall;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemeList;
import com.bralerix.plugin.request.model.ResultData;

import http.HttpGet;
import http.PathParam;

public interface ThemeApi {
    /**
     * The key goes into the path, and gif=1 is always sent.
     */
    @HttpGet("themes/{key}?gif=1")
    RequestCall<ResultData<Theme>> getTheme(@PathParam("key") String key);

    /**
     * This asks for one page of 100 and sends no page number.
     */
    @HttpGet("categories/{key}/themesByPage?pageSize=100")
    RequestCall<ResultData<ThemeList>> getThemesByCategory(@PathParam("key") String key);
}

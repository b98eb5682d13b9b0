package app.theme.network;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList;
import com.kika.network.bean.Result;

import httpapi.HttpGet;
import httpapi.PathParam;

import reactive.DataStream;

/**
 * Both endpoints put the designer key into the path and emit a Result wrapper through a
 * DataStream.
 */
public interface ThemeApi {
    @HttpGet("designers/{key}/themes")
    DataStream<Result<ThemeList>> getThemes(@PathParam("key") String designerKey);

    @HttpGet("designers/{key}/info")
    DataStream<Result<Designer>> getDesignerInfo(@PathParam("key") String designerKey);
}

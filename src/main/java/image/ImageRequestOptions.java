package image;

import com.bumptech.glide.request.RequestOptions;

/** The app's Glide request options; by default a picture is cropped to fill its view. */
public class ImageRequestOptions extends RequestOptions {

    public ImageRequestOptions withDefaults() {
        return (ImageRequestOptions) centerCrop();
    }
}

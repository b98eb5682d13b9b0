package app.scale;

import android.graphics.Matrix;

/**
 * Builds scale matrices around one of nine pivots laid out on the source size.
 */
public final class PivotScaler {
    public Size sourceSize;
    public Size targetSize;

    public PivotScaler(Size sourceSize, Size targetSize) {
        this.sourceSize = sourceSize;
        this.targetSize = targetSize;
    }

    /**
     * Scale source to fill target.
     * Target will be filled completely.
     * Scaling aspect ratio is preserved.
     *
     * @param pivot the scaling origin based on nine versions
     */
    public final Matrix getFillMatrix(int pivot) {
        // Ratios are source over target: source 200×100 and target 100×100 give 2 and 1, the
        // larger wins, so xFix is 1 and yFix is 2. A zero target side gives Infinity or NaN.
        float xScale = (float) sourceSize.width / targetSize.width;
        float yScale = (float) sourceSize.height / targetSize.height;
        float maxScale = Math.max(xScale, yScale);

        float xFix = maxScale / xScale;
        float yFix = maxScale / yScale;

        return getPivotMatrix(xFix, yFix, pivot);
    }

    /**
     * Scale source to fit into target.
     * Target will be filled maximally in one dimension.
     * Scaling aspect ratio is preserved.
     *
     * @param pivot the scaling origin based on nine versions
     */
    public final Matrix getFitMatrix(int pivot) {
        float xScale = (float) sourceSize.width / targetSize.width;
        float yScale = (float) sourceSize.height / targetSize.height;
        // Same ratios with the smaller kept: 200×100 into 100×100 gives xFix 0.5 and yFix 1.
        float minScale = Math.min(xScale, yScale);

        float xFix = minScale / xScale;
        float yFix = minScale / yScale;

        return getPivotMatrix(xFix, yFix, pivot);
    }

    public final Matrix getInverseMatrix(final int pivot) {
        // Target over source on each axis independently, so aspect ratio is not kept: 100/200 and
        // 100/100 give 0.5 and 1.
        float xScale = (float) targetSize.width / sourceSize.width;
        float yScale = (float) targetSize.height / sourceSize.height;

        return getPivotMatrix(xScale, yScale, pivot);
    }

    // pivot runs from 1 to 9: x is 0, half and full width in blocks of three,
    // and within each block y is 0, half and full height.
    public final Matrix getPivotMatrix(final float xScale, final float yScale, final int pivot) {
        // Pivot points are in source coordinates for every matrix built here; any other pivot
        // value throws.
        switch (pivot) {
            case 1:
                return createScaleMatrix(xScale, yScale, 0f, 0f);
            case 2:
                return createScaleMatrix(xScale, yScale, 0f, sourceSize.height / 2f);
            case 3:
                return createScaleMatrix(xScale, yScale, 0f, sourceSize.height);
            case 4:
                return createScaleMatrix(xScale, yScale, sourceSize.width / 2f, 0f);
            case 5:
                return createScaleMatrix(xScale, yScale, sourceSize.width / 2f, sourceSize.height / 2f);
            case 6:
                return createScaleMatrix(xScale, yScale, sourceSize.width / 2f, sourceSize.height);
            case 7:
                return createScaleMatrix(xScale, yScale, sourceSize.width, 0f);
            case 8:
                return createScaleMatrix(xScale, yScale, sourceSize.width, sourceSize.height / 2f);
            case 9:
                return createScaleMatrix(xScale, yScale, sourceSize.width, sourceSize.height);
            default:
                throw new IllegalArgumentException("Illegal PivotPoint");
        }
    }

    public final Matrix createScaleMatrix(final float xScale, final float yScale, final float xOrigin, final float yOrigin) {
        Matrix m = new Matrix();
        // The origin stays fixed: x maps to xOrigin + xScale·(x − xOrigin).
        m.setScale(xScale, yScale, xOrigin, yOrigin);
        return m;
    }
}

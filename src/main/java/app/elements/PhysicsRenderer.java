/*
 * Simulates drawable elements as jbox2d bodies inside a box matching the view, painted over a
 * center-cropped background, at 50 pixels per meter. onSizeChanged must run before anything shows.
 * It builds the world and its four static walls once and creates bodies for elements that lack
 * one. draw then advances the world one step per call and paints each drawable at its body's
 * position and angle. start and stop connect the sensor source, whose readings change gravity and
 * push bodies, and destroy tears everything down.
 */
package app.elements;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.ArrayMap;

import com.tallatro.jbox2d.DrawableElement;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public final class PhysicsRenderer implements PhysicsRenderer2 {
    public int backgroundColor = Color.BLACK;

    public Drawable backgroundDrawable;

    /**
     * Set by updateScale; they stay at offset 0 and scale 1 until a background is fitted.
     */
    public float offsetX;
    public float offsetY;
    public float scale;

    public int viewWidth;
    public int viewHeight;
    public World world;
    /**
     * Each element maps to its body; a null body means the element waits for onSizeChanged to
     * create one.
     */
    public final ArrayMap<DrawableElement, Body> bodies;
    public SensorSource sensorSource;

    public PhysicsRenderer() {
        this(null);
    }

    public PhysicsRenderer(SensorSource sensorSource) {
        this.sensorSource = sensorSource;
        scale = 1;
        bodies = new ArrayMap<>();
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // Runs only when the size actually changes. The world and its walls are created once, from
        // the first size, and are not rebuilt for later sizes.
        if (viewWidth != width || viewHeight != height) {
            viewWidth = width;
            viewHeight = height;
            updateScale();
            World world = this.world;
            if (world == null) {
                // Gravity (0, 10) points down the screen, since y grows downward.
                world = new World(new Vec2(0.0f, 10.0f));
                this.world = world;

                // top and bottom walls, static bodies
                BodyDef bd = new BodyDef();
                bd.type = BodyType.STATIC;
                PolygonShape shape = new PolygonShape();
                // setAsBox takes half-extents. At 1080×1920 px the view is 21.6×38.4 m, so the top
                // wall at y = -1 spans -2..0, just above the view. The bottom wall at 38.4 + 1
                // spans 38.4..40.4.
                shape.setAsBox(viewWidth / 50.0f, 1.0f);
                FixtureDef fd = new FixtureDef();
                fd.shape = shape;
                fd.density = 0.5f;
                fd.restitution = 0.3f;
                fd.friction = 0.5f;
                bd.position.x = 0.0f;
                bd.position.y = -1.0f;
                // createBody reads the definition when called, so bd can be moved and reused for
                // the second wall.
                world.createBody(bd).createFixture(fd);
                bd.position.x = 0.0f;
                bd.position.y = viewHeight / 50.0f + 1;
                world.createBody(bd).createFixture(fd);
                // left and right walls
                float f = viewHeight / 50.0f;
                bd = new BodyDef();
                bd.type = BodyType.STATIC;
                shape = new PolygonShape();
                // The side walls are 2 m thick and 2·height/50 tall. The left one, centered at x =
                // -1, sits just outside the left edge, and the right one sits just past x =
                // width/50.
                shape.setAsBox(1.0f, f);
                fd = new FixtureDef();
                fd.shape = shape;
                fd.density = 0.5f;
                fd.restitution = 0.3f;
                fd.friction = 0.5f;
                bd.position.x = -1.0f;
                bd.position.y = f;
                world.createBody(bd).createFixture(fd);
                bd.position.x = viewWidth / 50.0f + 1;
                bd.position.y = 0.0f;
                world.createBody(bd).createFixture(fd);
            }
            for (Map.Entry<DrawableElement, Body> entry : bodies.entrySet()) {
                DrawableElement element = entry.getKey();
                // Only elements with a null body get one, so bodies already in the world keep
                // their motion.
                if (element == null || entry.getValue() != null) {
                    continue;
                }
                bodies.put(element, createBody(world, element));
            }
        }
    }


    /**
     * Fits the background by center-crop. The larger of the two ratios makes it cover the view,
     * and the offsets, in unscaled background pixels, center the overflow. For a 1080×1920 view
     * and a 1000×1000 background, the ratios are 1.08 and 1.92, so scale is 1.92. offsetX =
     * -(1920-1080)/2/1.92 = -218.75 and offsetY = 0.
     */
    public final void updateScale() {
        Drawable background = this.backgroundDrawable;
        if (background != null) {
            float fitScale = kotlin.ranges.RangesKt.coerceAtLeast((float) viewWidth / (float) background.getIntrinsicWidth(), (float) viewHeight / (float) background.getIntrinsicHeight());
            float left = (-(((float) background.getIntrinsicWidth() * fitScale - (float) viewWidth) / 2.0f)) / fitScale;
            float top = (-(((float) background.getIntrinsicHeight() * fitScale - (float) viewHeight) / 2.0f)) / fitScale;
            scale = fitScale;
            offsetX = left;
            offsetY = top;
        }
    }


    /**
     * New bodies start at the view center with a random velocity of 0 to 1 m/s per axis. A
     * circle's radius is half the drawable width. A box uses half the width and height, so 100×60
     * px gives half-extents of 1.0×0.6 m. The element's drawable must not be null here.
     */
    public final Body createBody(World world, DrawableElement element) {
        // dynamic body placed in the center of the view
        BodyDef bd = new BodyDef();
        bd.type = BodyType.DYNAMIC;
        bd.position.x = viewWidth / 2.0f / 50.0f;
        bd.position.y = viewHeight / 2.0f / 50.0f;

        Drawable drawable = element.getDrawable();
        Shape shape;
        if (element.getCircle()) {
            shape = new CircleShape();
            ((CircleShape) shape).m_radius = drawable.getIntrinsicWidth() / 2.0f / 50.0f;
        } else {
            shape = new PolygonShape();
            ((PolygonShape) shape).setAsBox(
                    drawable.getIntrinsicWidth() / 2.0f / 50.0f,
                    drawable.getIntrinsicHeight() / 2.0f / 50.0f
            );
        }

        FixtureDef fd = new FixtureDef();
        fd.shape = shape;
        fd.restitution = 0.3f;
        fd.friction = 0.3f;
        fd.density = element.getDensity();
        Body body = world.createBody(bd);
        body.createFixture(fd);
        Random.Default random = Random.Default;
        body.setLinearVelocity(new Vec2(random.nextFloat(), random.nextFloat()));
        return body;
    }

    @Override
    public final void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        World world = this.world;
        // Before the first size or after destroy there is no world, and nothing is drawn.
        if (world == null) {
            return;
        }
        Drawable background = this.backgroundDrawable;
        canvas.drawColor(backgroundColor);
        if (background != null) {
            // Scaling and then translating puts the background in crop position. Undoing both in
            // reverse leaves the canvas in view pixels for the elements.
            canvas.scale(scale, scale);
            canvas.translate(offsetX, offsetY);
            background.draw(canvas);
            canvas.translate(-offsetX, -offsetY);
            float f = 1 / scale;
            canvas.scale(f, f, 0.0f, 0.0f);
        }
        // Each call takes a fixed 1/60 s step with 8 velocity and 3 position iterations, so
        // simulated speed follows how often draw runs.
        world.step(1.0f / 60.0f, 8, 3);

        for (Map.Entry<DrawableElement, Body> entry : bodies.entrySet()) {
            DrawableElement element = entry.getKey();
            if (element == null) {
                continue;
            }
            Drawable drawable = element.getDrawable();
            if (drawable == null) {
                continue;
            }
            Body body = entry.getValue();
            if (body == null) {
                continue;
            }
            // Body position is the element center in meters; multiplying by 50 and subtracting
            // half the size gives the top-left pixel. A body at (10, 20) m with a 100×60 drawable
            // gives x = 450, y = 970.
            float x = body.getPosition().x * 50.0f - drawable.getIntrinsicWidth() / 2.0f;
            float y = body.getPosition().y * 50.0f - drawable.getIntrinsicHeight() / 2.0f;
            float angle = (float) Math.toDegrees(body.getAngle()) % 360.0f;
            float pivotX = drawable.getIntrinsicWidth() / 2.0f;
            float pivotY = drawable.getIntrinsicHeight() / 2.0f;
            // Rotates around the drawable center, draws, then undoes each step in reverse so the
            // next element starts from the same canvas state.
            canvas.translate(x + pivotX, y + pivotY);
            canvas.rotate(angle);
            canvas.translate(-pivotX, -pivotY);
            drawable.draw(canvas);
            canvas.translate(pivotX, pivotY);
            canvas.rotate(-angle);
            canvas.translate(-x - pivotX, -y - pivotY);
        }
    }

    @Override
    public final void start() {
        SensorSource source = sensorSource;
        if (source != null) {
            // The listener is installed before listening starts, so the first reading already
            // reaches the world.
            source.impulseListener = new ImpulseAdapter(this);
        }

        SensorSource source2 = sensorSource;
        if (source2 != null) {
            source2.startListening();
        }
    }

    @Override
    public final void stop() {
        SensorSource source = sensorSource;
        if (source != null) {
            // Readings stop first, then the listener is dropped.
            source.stopListening();
        }

        SensorSource source2 = sensorSource;
        if (source2 != null) {
            source2.impulseListener = null;
        }
    }

    @Override
    public final void destroy() {
        SensorSource source = sensorSource;
        if (source != null) {
            source.stopListening();
        }

        SensorSource source2 = sensorSource;
        if (source2 != null) {
            source2.impulseListener = null;

        }

        // Bodies are removed from the world before it is dropped. Afterwards draw does nothing and
        // the map is empty.
        World world = this.world;
        if (world != null) {
            for (Map.Entry<DrawableElement, Body> entry : bodies.entrySet()) {
                Body body = entry.getValue();
                if (body == null) {
                    continue;
                }
                world.destroyBody(body);
            }
        }
        this.world = null;
        bodies.clear();
        backgroundDrawable = null;
    }
}

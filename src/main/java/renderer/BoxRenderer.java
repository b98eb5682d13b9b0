/*
 * Runs a jbox2d simulation and draws it with GL ES 2. setElements swaps the element set,
 * onSurfaceChanged builds the world and walls and gives each element a body, and each onDrawFrame
 * steps the world by 1/60 s, then draws the background and each body's bitmap at its position and
 * angle. The bodies map is the lock that setElements, onSizeChanged, step and onDrawFrame all take
 * around world and map access. GL textures are made lazily on the draw path, where a context is
 * current. start and stop connect the sensor source's listener to world gravity.
 */
package renderer;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import com.tallatro.jbox2d.model.BitmapElement;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.elements.SensorSource;
import kotlin.Unit;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

import shader.ShaderProgram;

/**
 * GL renderer of the gravity wallpaper: the background image and one body per element in a jbox2d
 * world whose gravity follows the accelerometer. Like PhysicsRenderer, one physics unit is 50
 * pixels and the view is closed by four static walls.
 */
public final class BoxRenderer implements GLSurfaceView.Renderer {
    /**
     * Scale between physics units and pixels. A 100 px wide bitmap becomes a body with half-width
     * 1 unit, and a body at x = 3 is drawn centred at 150 px.
     */
    public static final float PIXELS_PER_UNIT = 50f;

    /**
     * Shared by both programs. aPos runs over the unit square (0..1), so it doubles as the texture
     * coordinate, and uMatrix maps that square to a rectangle in pixels and then to clip space.
     */
    private static final String VERTEX = "uniform mat4 uMatrix;attribute vec2 aPos;varying vec2 vTex;"
            + "void main(){vTex=aPos;gl_Position=uMatrix*vec4(aPos,0.0,1.0);}";
    /**
     * Samples the texture unchanged, so transparency comes only from the bitmap's alpha once
     * blending is on.
     */
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D uTex;varying vec2 vTex;"
            + "void main(){gl_FragColor=texture2D(uTex,vTex);}";

    /**
     * Insertion-ordered, so elements draw in the order setElements received them, and later ones
     * appear on top. A null value marks an element whose body waits for the world to exist. The
     * map also serves as the lock for world and map access.
     */
    public final Map<BitmapElement, Body> bodies = new LinkedHashMap<>();
    /**
     * One uploaded texture per element, filled on first draw. Entries for elements no longer in
     * bodies are deleted only on a frame where the background is pending upload.
     */
    private final Map<BitmapElement, Integer> elementTextures = new HashMap<>();
    public World world;
    public SensorSource sensorSource;
    /** Texture of the background; 0 while none is uploaded. */
    public int textureId;
    /** Draws the background, opaque. */
    public ShaderProgram primaryProgram;
    /** Draws the elements, blended over the background. */
    public ShaderProgram secondaryProgram;
    public int bgColor = Color.BLACK;
    public Bitmap background;
    /**
     * False after setElements or a new surface, which tells the next frame to upload the
     * background and drop stale element textures.
     */
    private boolean backgroundUploaded;
    public int viewWidth;
    public int viewHeight;
    /**
     * Pixel-space orthographic projection, set in onSurfaceChanged. The matrix field is the
     * per-quad model transform reused across draws.
     */
    private final float[] projection = new float[16];
    private final float[] matrix = new float[16];
    /**
     * Corners of the unit square in triangle-strip order, held in a direct native-order buffer as
     * glVertexAttribPointer requires.
     */
    private FloatBuffer quad;

    public BoxRenderer(SensorSource sensorSource) {
        this.sensorSource = sensorSource;
    }

    /** Replaces the elements: old bodies leave the world, new ones start at the centre. */
    public void setElements(Bitmap background, List<BitmapElement> elements) {
        synchronized (bodies) {
            if (world != null) {
                for (Body body : bodies.values()) {
                    // Null bodies never entered the world, so only real ones are destroyed.
                    if (body != null) world.destroyBody(body);
                }
            }
            bodies.clear();
            for (BitmapElement element : elements) {
                // Without a world, the element is stored with a null body, and onSizeChanged
                // creates the body once the view size is known.
                bodies.put(element, world == null ? null : createBody(world, element));
            }
            this.background = background;
            // The new bitmap is uploaded on the next frame, on the GL thread. Clearing this flag
            // is what triggers that upload.
            backgroundUploaded = false;
        }
    }

    /** Builds the world and its walls for the first size, and bodies for elements still without one. */
    public void onSizeChanged(int width, int height) {
        synchronized (bodies) {
            viewWidth = width;
            viewHeight = height;
            // The world and walls are built only for the first size. Later size changes keep them
            // where that first size put them.
            if (world == null) {
                // Gravity starts at 10 units/s² down the screen (y grows downward) until the
                // sensor sets it.
                world = new World(new Vec2(0f, 10f));
                float w = width / PIXELS_PER_UNIT;
                float h = height / PIXELS_PER_UNIT;
                // Each wall is a box 2 units thick just outside one edge. For a 500 x 1000 view
                // (10 x 20 units), the top wall is centred at (5, -1) with half-size 5 x 1, so its
                // inner face lies on y = 0. The others sit at (5, 21), (-1, 10) and (11, 10).
                addWall(w / 2f, -1f, w, 1f);
                addWall(w / 2f, h + 1f, w, 1f);
                addWall(-1f, h / 2f, 1f, h);
                addWall(w + 1f, h / 2f, 1f, h);
            }
            // Gives a body to each element that setElements stored while the world was missing.
            for (Map.Entry<BitmapElement, Body> entry : bodies.entrySet()) {
                if (entry.getValue() == null) entry.setValue(createBody(world, entry.getKey()));
            }
        }
    }

    /**
     * Takes the centre and half-extents in physics units, as setAsBox expects them.
     */
    private void addWall(float x, float y, float halfWidth, float halfHeight) {
        BodyDef bd = new BodyDef();
        bd.type = BodyType.STATIC;
        bd.position.set(x, y);
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);
        FixtureDef fd = new FixtureDef();
        fd.shape = shape;
        fd.density = 0.5f;
        fd.restitution = 0.3f;
        fd.friction = 0.5f;
        world.createBody(bd).createFixture(fd);
    }

    public Body createBody(World world, BitmapElement element) {
        BodyDef bd = new BodyDef();
        bd.type = BodyType.DYNAMIC;
        // Reads viewWidth and viewHeight, which onSizeChanged sets before it creates bodies. A 500
        // x 1000 view puts the body at (5, 10).
        bd.position.set(viewWidth / 2f / PIXELS_PER_UNIT, viewHeight / 2f / PIXELS_PER_UNIT);
        Shape shape;
        float halfWidth = element.getBitmap().getWidth() / 2f / PIXELS_PER_UNIT;
        float halfHeight = element.getBitmap().getHeight() / 2f / PIXELS_PER_UNIT;
        // A circle takes half the bitmap width as its radius and ignores the height, so a 100 px
        // wide bitmap gives radius 1.
        if (element.getCircle()) {
            shape = new CircleShape();
            shape.m_radius = halfWidth;
        } else {
            shape = new PolygonShape();
            ((PolygonShape) shape).setAsBox(halfWidth, halfHeight);
        }
        FixtureDef fd = new FixtureDef();
        fd.shape = shape;
        // Density comes from the element, so mass per area varies between elements, while
        // restitution and friction are fixed.
        fd.density = element.getDensity();
        fd.restitution = 0.3f;
        fd.friction = 0.3f;
        Body body = world.createBody(bd);
        body.createFixture(fd);
        return body;
    }

    /** World gravity in screen axes (x right, y down), from the accelerometer. */
    public void setGravity(float x, float y) {
        // Copied to a local so the null check and the call see the same reference. This method is
        // called from the sensor listener installed by start.
        World world = this.world;
        if (world != null) world.setGravity(new Vec2(x, y));
    }

    public void step() {
        synchronized (bodies) {
            // A fixed step of 1/60 s with 8 velocity and 3 position iterations, run once per drawn
            // frame, so simulated speed follows the frame rate.
            if (world != null) world.step(1f / 60f, 8, 3);
        }
    }

    public void start() {
        if (sensorSource != null) {
            // The listener's (x, y) become world gravity directly. Unit.INSTANCE is the return
            // value the Kotlin function type requires.
            sensorSource.impulseListener = (x, y) -> {
                setGravity(x, y);
                return Unit.INSTANCE;
            };
            sensorSource.startListening();
        }
    }

    public void stop() {
        if (sensorSource != null) {
            sensorSource.stopListening();
            sensorSource.impulseListener = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Both programs come from the same sources. onDrawFrame uses the first with blending off
        // and the second with it on.
        primaryProgram = new ShaderProgram(VERTEX, FRAGMENT);
        secondaryProgram = new ShaderProgram(VERTEX, FRAGMENT);
        float[] corners = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};
        // Allocates 4 bytes per float.
        quad = ByteBuffer.allocateDirect(corners.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        quad.put(corners).position(0);
        // A new GL context holds no textures.
        textureId = 0;
        // Forces the background to upload again, and clearing the map makes each element upload
        // again on its next draw.
        backgroundUploaded = false;
        elementTextures.clear();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        // Sets the origin at top-left with y down, in pixels, matching the body-to-pixel mapping.
        // Passing bottom = height and top = 0 flips GL's y axis.
        Matrix.orthoM(projection, 0, 0f, width, height, 0f, -1f, 1f);
        // World creation waits for this call because the walls need the view size.
        onSizeChanged(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Stepping before drawing means each frame shows the state after this frame's step.
        step();
        // The alpha of bgColor is ignored, so the clear is always opaque.
        GLES20.glClearColor(Color.red(bgColor) / 255f, Color.green(bgColor) / 255f, Color.blue(bgColor) / 255f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        synchronized (bodies) {
            if (!backgroundUploaded) {
                // The old background texture is deleted before a new one is made. With a null
                // background, textureId ends at 0 and only the clear colour shows.
                if (textureId != 0) GLES20.glDeleteTextures(1, new int[]{textureId}, 0);
                textureId = background == null ? 0 : upload(background);
                backgroundUploaded = true;
                // Removes textures of elements no longer in bodies, while elements still present
                // keep theirs.
                for (Iterator<Map.Entry<BitmapElement, Integer>> it = elementTextures.entrySet().iterator(); it.hasNext(); ) {
                    Map.Entry<BitmapElement, Integer> old = it.next();
                    if (!bodies.containsKey(old.getKey())) {
                        GLES20.glDeleteTextures(1, new int[]{old.getValue()}, 0);
                        it.remove();
                    }
                }
            }
            if (textureId != 0) {
                // The background covers the view, cropped to keep its aspect.
                float fit = Math.max((float) viewWidth / background.getWidth(), (float) viewHeight / background.getHeight());
                float w = background.getWidth() * fit;
                float h = background.getHeight() * fit;
                // For example, a 1000 x 500 bitmap in a 500 x 1000 view gives fit = max(0.5, 2) =
                // 2. It is drawn 2000 x 1000 at (-750, 0), so both sides are cut.
                drawQuad(primaryProgram, textureId, (viewWidth - w) / 2f, (viewHeight - h) / 2f, w, h, 0f);
            }
            // Alpha blending lets transparent parts of the bitmaps show the background. It is
            // switched off after the loop so the next frame's background draws opaque.
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            for (Map.Entry<BitmapElement, Body> entry : bodies.entrySet()) {
                Body body = entry.getValue();
                // Skips elements still waiting for a world.
                if (body == null) continue;
                BitmapElement element = entry.getKey();
                Integer texture = elementTextures.get(element);
                if (texture == null) {
                    texture = upload(element.getBitmap());
                    elementTextures.put(element, texture);
                }
                float w = element.getBitmap().getWidth();
                float h = element.getBitmap().getHeight();
                Vec2 p = body.getPosition();
                // Positions are body centres in units. The quad's corner is the centre times 50
                // minus half the bitmap size, so a body at (5, 10) with a 100 x 60 bitmap gives
                // corner (200, 470). jbox2d's radians become degrees for rotateM.
                drawQuad(secondaryProgram, texture, p.x * PIXELS_PER_UNIT - w / 2f, p.y * PIXELS_PER_UNIT - h / 2f, w, h,
                        (float) Math.toDegrees(body.getAngle()));
            }
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    /**
     * Needs a current GL context, which onDrawFrame provides. Sets linear filtering and clamped
     * edges, and leaves the new texture bound.
     */
    private static int upload(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        return ids[0];
    }

    // Draws the texture on a w x h rectangle at (x, y), turned by angle degrees about its centre.
    private void drawQuad(ShaderProgram program, int texture, float x, float y, float w, float h, float angle) {
        program.use();
        // The steps apply to a vertex in reverse order: the unit square is scaled to w x h,
        // shifted so its centre is at the origin, rotated about z, then moved to (x + w/2, y +
        // h/2). For w = 100, h = 60 at (200, 470), the shift is (-50, -30) and the final move is
        // (250, 500).
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, x + w / 2f, y + h / 2f, 0f);
        Matrix.rotateM(matrix, 0, angle, 0f, 0f, 1f);
        Matrix.translateM(matrix, 0, -w / 2f, -h / 2f, 0f);
        Matrix.scaleM(matrix, 0, w, h, 1f);
        float[] mvp = new float[16];
        // The projection is applied last, turning pixel coordinates into clip space.
        Matrix.multiplyMM(mvp, 0, projection, 0, matrix, 0);
        GLES20.glUniformMatrix4fv(program.uniform("uMatrix"), 1, false, mvp, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The sampler reads texture unit 0, where the texture was just bound.
        GLES20.glUniform1i(program.uniform("uTex"), 0);
        int position = program.attribute("aPos");
        GLES20.glEnableVertexAttribArray(position);
        // Stride 0 means tightly packed (x, y) pairs, and the same quad buffer serves each draw.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
    }
}

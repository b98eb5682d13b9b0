/*
 * Maps child views of a container into a JBox2D world, converting pixels to meters with
 * pixelsPerMeter. addBody turns a view into a dynamic body and stores that body in the view's tag,
 * which is where the sensor listener finds it again. The wall methods surround the viewWidth by
 * viewHeight area with static boxes, and need world and both sizes set first. lastX, lastY and the
 * two still counters hold no logic here; they are state that the accelerometer listener reads and
 * writes between readings.
 */
package gravity;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.ikeyboard.theme.blue.paris.butterfly.R;

import java.util.Random;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;

import org.jbox2d.common.Vec2;

import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public final class GravityController {

    public World world;
    public int viewWidth;
    public int viewHeight;
    public ViewGroup container;
    public Body leftWall;
    public Body rightWall;
    public Body topWall;
    public Body bottomWall;
    /**
     * The system display density is the default fixture density for views that carry no density
     * tag.
     */
    public float density = Resources.getSystem().getDisplayMetrics().density;
    public float friction = 0.3f;
    /**
     * At 50 pixels per meter, a 100-pixel-wide view becomes a body 2 meters wide.
     */
    public float pixelsPerMeter = 50f;

    public boolean needsRedraw = true;

    public final Random random = new Random();

    public GravityController(ViewGroup container) {
        this.container = container;
    }

    public final void addBody(World world, View view) {
        BodyDef bodyDef = new BodyDef();
        // dynamic body
        bodyDef.type = BodyType.DYNAMIC;
        // Body positions are centres, so half the view size is added to the top-left corner. For
        // example x = 100 and width 50 gives (100 + 25) / 50 = 2.5 m.
        bodyDef.position.x = (view.getX() + view.getWidth() * .5f) / pixelsPerMeter;
        bodyDef.position.y = (view.getY() + view.getHeight() * .5f) / pixelsPerMeter;

        Shape shape;
        // A true circle tag gives a circle whose radius is half the view's width; the view's
        // height is ignored for circles.
        Boolean circle = (Boolean) view.getTag(R.id.gravity_keyboard_view_circle_tag);
        if (circle != null && circle) {
            shape = new CircleShape();
            shape.m_radius = (view.getWidth() * .5f) / pixelsPerMeter;
        } else {
            PolygonShape polygon = new PolygonShape();
            shape = polygon;
            // setAsBox takes half-extents, so half the width and half the height give a box the
            // full size of the view.
            polygon.setAsBox(
                    (view.getWidth() * .5f) / pixelsPerMeter,
                    (view.getHeight() * .5f) / pixelsPerMeter);
        }

        Float density = (Float) view.getTag(R.id.gravity_keyboard_view_density_tag);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        // The chosen density is scaled by 239/360; a density of 3.0 becomes about 1.99.
        fixtureDef.density = (density != null ? density : this.density) * 239f / 360f;
        fixtureDef.restitution = 0.3f;
        fixtureDef.friction = friction;

        Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);

        // GravitySensor reads this tag to push each child's body, and skips children without one.
        view.setTag(R.id.gravity_keyboard_body_tag, body);

        // random initial push
        body.applyLinearImpulse(new Vec2(random.nextInt(100) - 50, random.nextInt(100) - 50), body.m_sweep.c);
    }

    public final void addSideWalls() {
        // pixelsPerMeter cancels out, so walls are always 1 m half-thick. The half-height equals
        // the full view height in meters, so each side wall spans twice the view height.
        float wallWidth = 1f * pixelsPerMeter / pixelsPerMeter;
        float wallHeight = 1f * viewHeight / pixelsPerMeter;

        BodyDef bodyDef = new BodyDef();
        // static body
        bodyDef.type = BodyType.STATIC;

        PolygonShape shape = new PolygonShape();
        shape.setAsBox(wallWidth, wallHeight);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.restitution = 0.3f;
        fixtureDef.friction = 0.5f;

        // Centring the left wall at minus its half-width puts its inner face at x = 0. Its centre
        // at y = wallHeight makes it span from 0 down to twice the view height.
        bodyDef.position.x = -wallWidth;
        bodyDef.position.y = wallHeight;
        leftWall = world.createBody(bodyDef);
        leftWall.createFixture(fixtureDef);

        // The right wall's inner face sits at the view's right edge. Centred at y = 0, it spans
        // from minus to plus the view height.
        bodyDef.position.x = wallWidth + viewWidth / pixelsPerMeter;
        bodyDef.position.y = 0f;
        rightWall = world.createBody(bodyDef);
        rightWall.createFixture(fixtureDef);
    }

    public final void addTopBottomWalls() {
        BodyDef bodyDef = new BodyDef();
        // static body
        bodyDef.type = BodyType.STATIC;

        PolygonShape shape = new PolygonShape();
        // Half-width is the full view width, so a box centred at x = 0 covers from -viewWidth to
        // +viewWidth meters; half-height is 1 m.
        shape.setAsBox(1f * viewWidth / pixelsPerMeter, 1f * pixelsPerMeter / pixelsPerMeter);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.restitution = 0.3f;
        fixtureDef.friction = 0.5f;

        bodyDef.position.x = 0f;
        // With its centre 1 m above the origin, the top wall's lower face lies on y = 0. The
        // bottom wall's upper face lies on the view height, since y grows downward.
        bodyDef.position.y = -pixelsPerMeter / pixelsPerMeter;
        topWall = world.createBody(bodyDef);
        topWall.createFixture(fixtureDef);

        bodyDef.position.x = 0f;
        bodyDef.position.y = pixelsPerMeter / pixelsPerMeter + viewHeight / pixelsPerMeter;
        bottomWall = world.createBody(bodyDef);
        bottomWall.createFixture(fixtureDef);
    }

    /**
     * lastX and lastY are the last reading that led to a push. The still counters count
     * consecutive near-unchanged readings per axis, capped at 10 by the listener.
     */
    public float lastX, lastY;
    public int stillCountX, stillCountY;
}

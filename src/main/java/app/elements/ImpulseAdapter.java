/*
 * Turns each accelerometer reading (x, y) into changes to a PhysicsRenderer's world: it reorients
 * gravity and pushes every body. With no world yet, nothing changes.
 */
package app.elements;

import com.tallatro.jbox2d.DrawableElement;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.World;

public final class ImpulseAdapter extends FunctionReferenceImpl implements Function2 {
    public ImpulseAdapter(Object receiver) {
        super(2, receiver, PhysicsRenderer.class, "impulse", "impulse(FF)V", 0);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        float x = ((Number) obj).floatValue();
        float y = ((Number) obj2).floatValue();
        PhysicsRenderer physics = (PhysicsRenderer) receiver;
        World world = physics.world;
        Vec2 gravity = world == null ? null : world.getGravity();
        if (gravity != null) {
            // Gravity keeps strength 10 on each axis and follows only the reading's sign. For
            // example, x = -3.2, y = 9.1 gives (-10, 10), and a reading of exactly 0 counts as
            // negative.
            gravity.x = x > 0.0f ? 0.5f * ((float) 20) : 0.5f * ((float) 20) * -1.0f;
            gravity.y = y > 0.0f ? 0.5f * ((float) 20) : 0.5f * ((float) 20) * -1.0f;
            Vec2 impulse = new Vec2(x, y);
            for (Map.Entry<DrawableElement, Body> entry : physics.bodies.entrySet()) {
                Body body = entry.getValue();
                if (body == null) {
                    continue;
                }
                // The raw reading is the impulse, applied at each body's position; bodies still
                // waiting for creation are skipped.
                body.applyLinearImpulse(impulse, body.getPosition());
            }
        }
        return Unit.INSTANCE;
    }
}

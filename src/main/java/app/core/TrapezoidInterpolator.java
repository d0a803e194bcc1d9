/*
 * Plans and replays an eased move toward a target. configure builds a velocity profile of one to
 * three linear stages from a start velocity, a distance and the limits. getInterpolation turns
 * elapsed time into an offset from startPosition by integrating that profile and saves the result;
 * getVelocity and isStopped then read that saved state. Call configure first and then
 * getInterpolation for each frame. configure never touches startPosition or backwards, so those
 * fields must already hold the intended values.
 */
package app.core;

/**
 * Position and velocity profile made of up to three stages: reach a peak velocity,
 * keep it, then slow down to a stop at the destination.
 */
public final class TrapezoidInterpolator implements VelocityInterpolator {
    /**
     * Velocity at the start of each stage. Each stage ramps linearly from its own value to the
     * next stage's value, and stage 3 ramps to zero.
     */
    public float stage1Velocity;
    public float stage2Velocity;
    public float stage3Velocity;
    /**
     * Length of each stage, in the same time unit as the time passed to velocityAt and
     * getInterpolation.
     */
    public float stage1Duration;
    public float stage2Duration;
    public float stage3Duration;
    /**
     * Offset from the start that is reached at the end of stage 1 and at the end of stage 2.
     */
    public float stage1EndPosition;
    public float stage2EndPosition;
    public float destination;
    /**
     * Holds 1, 2 or 3. Fields of stages beyond this count are never read, and they may still hold
     * values from an earlier configure.
     */
    public int numberOfStages;
    public boolean backwards;
    public float startPosition;
    /**
     * Unsigned offset and time from the last getInterpolation call, read by getVelocity and
     * isStopped.
     */
    public float lastPosition;
    public float lastTime;

    /**
     * Derivative of getInterpolation's offset. It walks the stages by subtracting each finished
     * stage's duration from time, then interpolates linearly inside the stage it reaches; any time
     * past the last stage gives 0. Example with v=2, a=1, maxVelocity=2.5: ramp duration 0.5, so
     * at time 0.25 it returns 2 + 0.5*0.25/0.5 = 2.25.
     */
    public final float velocityAt(float time) {
        float duration = this.stage1Duration;
        float startVelocity;
        float endVelocity;
        if (!(time <= duration)) {
            int stages = this.numberOfStages;
            if (stages == 1) {
                return 0.0f;
            }
            time -= duration;
            duration = this.stage2Duration;
            if (!(time < duration)) {
                if (stages != 2) {
                    // Time elapsed inside stage 3, during which velocity falls from stage3Velocity
                    // to 0 over stage3Duration.
                    float decelerationTime = time - duration;
                    float stage3Time = this.stage3Duration;
                    if (decelerationTime < stage3Time) {
                        float velocity = this.stage3Velocity;
                        return velocity - decelerationTime * velocity / stage3Time;
                    }
                }
                return 0.0f;
            }
            startVelocity = this.stage2Velocity;
            endVelocity = this.stage3Velocity;
        } else {
            startVelocity = this.stage1Velocity;
            endVelocity = this.stage2Velocity;
        }
        // linear change of velocity within the current stage
        return (endVelocity - startVelocity) * time / duration + startVelocity;
    }

    /**
     * Plans a move of distance from the current velocity, capping acceleration at maxAcceleration
     * and speed at maxVelocity. A negative velocity, or a positive one that cannot cruise and then
     * brake within maxTime, gets an accelerate-then-brake plan. Its peak is sqrt(v²/2 + a·d), the
     * speed from which ramping up and braking at a covers exactly d. Example v=2, a=1, d=7: peak
     * 3, stage 1 lasts 1 and ends at 2.5, stage 2 brakes over 3 units to reach 7.
     */
    public final void configure(float velocity, float distance, float maxAcceleration, float maxVelocity, float maxTime) {
        this.destination = distance;
        // A zero velocity is nudged so that the divisions by velocity below (cruise time and
        // single-stage duration) stay finite.
        if (velocity == 0.0f) {
            velocity = 1.0E-4f;
        }
        // Braking at maxAcceleration takes v/a and covers v²/(2a); for v=2, a=1 that is 2 time
        // units and 2 distance units.
        float timeToStop = velocity / maxAcceleration;
        float stopDistance = timeToStop * velocity / 2.0f;
        if (velocity < 0.0f) {
            // Same peak as in the forward case: (d + v²/(2a))·a = a·d + v²/2, because the move
            // must first cancel the backward speed.
            float peakVelocity = (float) Math.sqrt((distance - -velocity / maxAcceleration * velocity / 2.0f) * maxAcceleration);
            if (peakVelocity < maxVelocity) {
                this.numberOfStages = 2;
                this.stage1Velocity = velocity;
                this.stage2Velocity = peakVelocity;
                this.stage3Velocity = 0.0f;
                float accelerationTime = this.stage1Duration = (peakVelocity - velocity) / maxAcceleration;
                this.stage2Duration = peakVelocity / maxAcceleration;
                // Stage-1 distance is the mean of the start and peak speeds times the stage
                // duration; stage 2 then brakes from the peak to 0 and ends exactly at distance.
                this.stage1EndPosition = (velocity + peakVelocity) * accelerationTime / 2.0f;
                this.stage2EndPosition = distance;
                this.destination = distance;
                return;
            }
            this.numberOfStages = 3;
            this.stage1Velocity = velocity;
            this.stage2Velocity = maxVelocity;
            this.stage3Velocity = maxVelocity;
            float accelerationTime = this.stage1Duration = (maxVelocity - velocity) / maxAcceleration;
            float decelerationTime = this.stage3Duration = maxVelocity / maxAcceleration;
            float accelerationDistance = (velocity + maxVelocity) * accelerationTime / 2.0f;
            float decelerationDistance = decelerationTime * maxVelocity / 2.0f;
            // Cruise time is the distance left after the ramp and the brake, covered at
            // maxVelocity.
            this.stage2Duration = (distance - accelerationDistance - decelerationDistance) / maxVelocity;
            this.stage1EndPosition = accelerationDistance;
            this.stage2EndPosition = distance - decelerationDistance;
            this.destination = distance;
            return;
        }
        // The motion is already too fast to stop within distance at maxAcceleration, so it uses
        // one braking stage of length 2d/v, whose average speed v/2 covers exactly d. Example v=4,
        // a=1, d=2: duration 1 and deceleration 4, harder than the cap.
        if (stopDistance >= distance) {
            this.numberOfStages = 1;
            this.stage1Velocity = velocity;
            this.stage2Velocity = 0.0f;
            this.stage1EndPosition = distance;
            this.stage1Duration = 2.0f * distance / velocity;
            return;
        }
        float cruiseDistance = distance - stopDistance;
        float cruiseTime = cruiseDistance / velocity;
        // Keeps the current speed and brakes at the end, but only when the whole move fits in
        // maxTime. With v=2, a=1, d=7 it takes 2.5 + 2 = 4.5.
        if (cruiseTime + timeToStop < maxTime) {
            this.numberOfStages = 2;
            this.stage1Velocity = velocity;
            this.stage2Velocity = velocity;
            this.stage3Velocity = 0.0f;
            this.stage1EndPosition = cruiseDistance;
            this.stage2EndPosition = distance;
            this.stage1Duration = cruiseTime;
            this.stage2Duration = timeToStop;
            return;
        }
        float peakVelocity = (float) Math.sqrt(velocity * velocity / 2.0f + maxAcceleration * distance);
        float accelerationTime = (peakVelocity - velocity) / maxAcceleration;
        this.stage1Duration = accelerationTime;
        float decelerationTime = this.stage2Duration = peakVelocity / maxAcceleration;
        // The peak stays under the cap: stage 1 ramps to the peak, and stage 2 brakes to a stop
        // because stage3Velocity is 0.
        if (peakVelocity < maxVelocity) {
            this.numberOfStages = 2;
            this.stage1Velocity = velocity;
            this.stage2Velocity = peakVelocity;
            this.stage3Velocity = 0.0f;
            this.stage1Duration = accelerationTime;
            this.stage2Duration = decelerationTime;
            this.stage1EndPosition = (velocity + peakVelocity) * accelerationTime / 2.0f;
            this.stage2EndPosition = distance;
            return;
        }
        // The peak would pass maxVelocity, so the plan ramps to the cap, cruises (stage2Velocity
        // equals stage3Velocity), then brakes. Example v=2, a=1, d=7, maxVelocity 2.5: ramp of 0.5
        // covering 1.125, brake of 2.5 covering 3.125, cruise of 1.1 between offsets 1.125 and
        // 3.875.
        this.numberOfStages = 3;
        this.stage1Velocity = velocity;
        this.stage2Velocity = maxVelocity;
        this.stage3Velocity = maxVelocity;
        float rampTime = this.stage1Duration = (maxVelocity - velocity) / maxAcceleration;
        float stopTime = this.stage3Duration = maxVelocity / maxAcceleration;
        float accelerationDistance = (velocity + maxVelocity) * rampTime / 2.0f;
        float decelerationDistance = stopTime * maxVelocity / 2.0f;
        this.stage2Duration = (distance - accelerationDistance - decelerationDistance) / maxVelocity;
        this.stage1EndPosition = accelerationDistance;
        this.stage2EndPosition = distance - decelerationDistance;
        this.destination = distance;
    }

    /**
     * Integrates the velocity profile. Inside a stage the offset is stageStart + v·t + (vNext −
     * v)·t²/(2·duration), which is the area under that stage's linear velocity. Past the last
     * stage the offset is pinned to its end position or to destination. It saves the unsigned
     * offset and time, then moves away from startPosition in the direction given by backwards.
     */
    @Override
    public final float getInterpolation(float time) {
        float duration = this.stage1Duration;
        float position;
        if (time <= duration) {
            float velocity = this.stage1Velocity;
            position = (this.stage2Velocity - velocity) * time * time / (duration * 2.0f) + velocity * time;
        } else {
            int stages = this.numberOfStages;
            if (stages == 1) {
                position = this.stage1EndPosition;
            } else {
                float stageTime = time - duration;
                float stage2Time = this.stage2Duration;
                if (stageTime < stage2Time) {
                    float stage1End = this.stage1EndPosition;
                    float velocity = this.stage2Velocity;
                    position = (this.stage3Velocity - velocity) * stageTime * stageTime / (stage2Time * 2.0f) + (velocity * stageTime + stage1End);
                } else if (stages == 2) {
                    position = this.stage2EndPosition;
                } else {
                    float decelerationTime = stageTime - stage2Time;
                    float stage3Time = this.stage3Duration;
                    if (decelerationTime <= stage3Time) {
                        float stage2End = this.stage2EndPosition;
                        float travelled = this.stage3Velocity * decelerationTime;
                        // Stage 3 brakes from stage3Velocity to 0. At t = stage3Duration this adds
                        // stage3Velocity·stage3Duration/2, which lands on destination.
                        position = stage2End + travelled - travelled * decelerationTime / (stage3Time * 2.0f);
                    } else {
                        position = this.destination;
                    }
                }
            }
        }
        this.lastPosition = position;
        this.lastTime = time;
        return this.backwards ? this.startPosition - position : this.startPosition + position;
    }

    /**
     * Velocity at lastTime, so it reflects the latest getInterpolation call. The sign is flipped
     * when backwards, to match the direction of the returned position.
     */
    @Override
    public final float getVelocity() {
        if (this.backwards) {
            return -velocityAt(this.lastTime);
        }
        return velocityAt(this.lastTime);
    }

    /**
     * Compares the unsigned lastPosition with destination, so the position check does not depend
     * on startPosition or direction. Both checks use a tolerance of 1e-5.
     */
    @Override
    public final boolean isStopped() {
        return getVelocity() < 1.0E-5f && Math.abs(this.destination - this.lastPosition) < 1.0E-5f;
    }
}

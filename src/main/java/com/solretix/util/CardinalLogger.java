/*
 * Process-wide singleton logger that passes error and debug entries to CardinalLoggerBase under
 * the tag CardinalLoggerV1, but only while the base class's enabled flag is set. getInstance
 * creates the instance lazily, and the constructor calls init(true). Every public method rewrites
 * the static counters stateA and stateB on entry and on exit. The bit arithmetic in each case
 * reduces to adding a constant and taking the result mod 128. The two-argument logError and log
 * just call the three-argument logError and logDebug.
 */
package com.solretix.util;

public class CardinalLogger extends CardinalLoggerBase {
    // Opaque-predicate counters; their parity decides which branches throw.
    private static int stateA = 0;
    private static int stateB = 1;
    private static volatile CardinalLogger instance;

    /**
     * Refuses a second construction, for example a reflective call made after getInstance has run.
     */
    private CardinalLogger() {
        if (instance != null) {
            throw new RuntimeException("Use getInstance() method to get the single instance.");
        } else {
            init(true);
        }
    }

    /**
     * Double-checked locking: the outer null test keeps later calls free of the lock. The inner
     * test stops two threads that both saw null from each building an instance. Because instance
     * is volatile, other threads see the object only once it is fully built.
     */
    public static CardinalLogger getInstance() {
        if (instance == null) {
            synchronized (CardinalLogger.class) {
                if (instance == null) {
                    instance = new CardinalLogger();
                }
            }
        }
        return instance;
    }

    public final void logError(String key, String message) {
        int seed = stateA;
        int common = seed & 0x2b;
        // The masked sum equals stateA + 43; with stateA at 0 it is 43, so stateB becomes 43.
        int sum = ((seed | 0x2b) & ~common) + (common << 1);
        stateB = sum % 128;
        int parity = sum % 2;
        logError(key, message, null);
        int tailSeed = stateB;
        int tail = (tailSeed & ~0x5f | ~tailSeed & 0x5f) - ~((tailSeed & 0x5f) << 1) - 1;
        stateA = tail % 128;
        int tailParity = tail % 2;
    }

    public final void log(ConvertedValues.ConvertedValue convertedValue, String extra) {
        int seed = stateA;
        int common = seed & 7;
        int sum = ((seed | 7) & ~common) + (common << 1);
        stateB = sum % 128;
        int parity = sum % 2;
        logDebug(String.valueOf(convertedValue.getKey()), convertedValue.getValue(), extra);
        int tailSeed = stateA;
        int doubled = (tailSeed | 0x47) << 1;
        int negated = -(~tailSeed & 0x47 | tailSeed & ~0x47);
        int tail = ((doubled | negated) << 1) - (negated ^ doubled);
        stateB = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public final void logDebug(String key, String message, String extra) {
        int seed = stateB;
        int sum = ((seed | 0x28) << 1) - (seed ^ 0x28) - 1;
        int next = sum % 128;
        stateA = next;
        int parity = sum % 2;
        // LoggerFactory is initialized and read again on every call, so logger and tag are
        // refreshed before each call to the base class.
        if (CardinalLoggerBase.enabled) {
            int toggled = next ^ 0x25;
            int doubled = (next & 0x25 | toggled) << 1;
            int negated = -toggled;
            // mixed equals next + 37. With stateB = 1, next is 40 and mixed is 77, which is odd,
            // so the lower path logs and returns. An even value logs first and then throws a
            // NullPointerException.
            int mixed = (doubled & negated) + (doubled | negated);
            stateB = mixed % 128;
            if (mixed % 2 == 0) {
                LoggerFactory.initialize();
                logger = LoggerFactory.getInstance();
                tag = "CardinalLoggerV1";
                super.logDebug(key, message, extra);
                throw null;
            }
            LoggerFactory.initialize();
            logger = LoggerFactory.getInstance();
            tag = "CardinalLoggerV1";
            super.logDebug(key, message, extra);
        }
        int tailSeed = stateB;
        int common = tailSeed & 0xb;
        int tail = common + (tailSeed ^ 0xb | common);
        stateA = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public final void logError(String key, String message, String extra) {
        int seed = stateA;
        int doubled = (seed | 0x79) << 1;
        int negated = -(seed ^ 0x79);
        int sum = (doubled ^ negated) + ((doubled & negated) << 1);
        stateB = sum % 128;
        int parity = sum % 2;
        if (CardinalLoggerBase.enabled) {
            int common = seed & 0x45;
            // Built from seed, the stateA read on entry, and not from the stateB just written, so
            // it equals seed + 69. With stateA = 0 it is 69, which is odd, so the normal path
            // runs.
            int mixed = ((seed | 0x45) & ~common) - ~(common << 1) - 1;
            stateB = mixed % 128;
            if (mixed % 2 == 0) {
                LoggerFactory.initialize();
                logger = LoggerFactory.getInstance();
                tag = "CardinalLoggerV1";
                super.logError(key, message, extra);
                throw null;
            }
            LoggerFactory.initialize();
            logger = LoggerFactory.getInstance();
            tag = "CardinalLoggerV1";
            super.logError(key, message, extra);
        }
        int tailSeed = stateB;
        int toggled = tailSeed ^ 0x4b;
        // tail is stateB + 75. With stateA = 0 and logging enabled, stateB is 69 and tail is 144,
        // so stateA becomes 16 and the method returns. An odd tail ends the call with a
        // NullPointerException after the logging has already happened.
        int tail = ((tailSeed & 0x4b | toggled) << 1) - toggled;
        stateA = tail % 128;
        if (tail % 2 == 0) {
            return;
        }
        throw null;
    }

    @Override
    public final void reset() {
        int seed = stateB;
        int common = seed & 0x17;
        int doubled = (seed ^ 0x17 | common) << 1;
        int negated = -((seed | 0x17) & ~common);
        int sum = (doubled ^ negated) + ((negated & doubled) << 1);
        stateA = sum % 128;
        int parity = sum % 2;
        super.reset();
        int shifted = stateB + 84;
        // Adding (shifted | 0xffffffff), which is -1, gives stateB + 83.
        int tail = (shifted & ~0) + (shifted | 0xffffffff);
        stateA = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public final void setTag(String value) {
        int shifted = stateB + 112;
        int sum = ~shifted + ((shifted & ~0) << 1);
        stateA = sum % 128;
        int parity = sum % 2;
        super.setTag(value);
        int tailSeed = stateA;
        int tail = ((tailSeed ^ 1 | tailSeed & 1) << 1) - (~tailSeed & 1 | tailSeed & ~1);
        stateB = tail % 128;
        int tailParity = tail % 2;
    }

    @Override
    public final LogHandler getHandler() {
        int seed = stateB;
        int toggled = seed ^ 0x6f;
        int sum = ((seed & 0x6f | toggled) << 1) - ~-toggled - 1;
        stateA = sum % 128;
        int parity = sum % 2;
        LogHandler handler = super.getHandler();
        int tailSeed = stateB;
        int doubled = (tailSeed | 0x35) << 1;
        int negated = -(~tailSeed & 0x35 | tailSeed & ~0x35);
        int tail = (doubled & negated) + (negated | doubled);
        stateA = tail % 128;
        int tailParity = tail % 2;
        return handler;
    }
}

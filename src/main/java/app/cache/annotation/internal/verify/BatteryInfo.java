package app.cache.annotation.internal.verify;

import kotlin.jvm.internal.Intrinsics;

import app.core.security.util.StringDecoder;

/**
 * States of the verification SDK setup.
 */
public interface BatteryInfo {
    /** Initial state, before the SDK is initialized. */
    final class Idle implements BatteryInfo {
        public static final Idle INSTANCE = new Idle();
    }

    /** SDK initialization has been requested. */
    final class AppContext implements BatteryInfo {
        public static final AppContext INSTANCE = new AppContext();
    }

    /** Init result. */
    final class Status implements BatteryInfo {
        public final int code;
        public final String content;

        public Status(int code, String content) {
            Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
            this.code = code;
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Status)) return false;
            Status o = (Status) other;
            if (code != o.code) return false;
            if (!Intrinsics.areEqual(content, o.content)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int r = code;
            r = 31 * r + content.hashCode();
            return r;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + code + StringDecoder.decode("") + content + ")";
        }
    }

    /** preLogin has been requested. */
    final class PreLoginPending implements BatteryInfo {
        public static final PreLoginPending INSTANCE = new PreLoginPending();
    }

    /** preLogin result. */
    final class PreLoginResult implements BatteryInfo {
        public final int code;
        public final String content;

        public PreLoginResult(int code, String content) {
            Intrinsics.checkNotNullParameter(content, StringDecoder.decode(""));
            this.code = code;
            this.content = content;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PreLoginResult)) return false;
            PreLoginResult o = (PreLoginResult) other;
            if (code != o.code) return false;
            if (!Intrinsics.areEqual(content, o.content)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int r = code;
            r = 31 * r + content.hashCode();
            return r;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("") + code + StringDecoder.decode("") + content + ")";
        }
    }
}

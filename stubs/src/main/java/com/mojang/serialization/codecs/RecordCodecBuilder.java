package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.Codec.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

// Stand-in for DataFixerUpper's RecordCodecBuilder: decodes a record's fields from a JSON object.
public record RecordCodecBuilder<O, F>(MapCodec<F> field) {

    public static <O> Codec<O> create(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        final MapCodec<O> record = builder.apply(new Instance<>()).field;
        // Only decodes; DataFixerUpper's codec also encodes.
        return json -> record.decode(json.getAsJsonObject());
    }

    public static final class Instance<O> {

        /**
         * Returns a BiFunction so group(...).apply(instance, f) compiles; DataFixerUpper returns a
         * Products object.
         */
        public <A> BiFunction<Instance<O>, Function<A, O>, RecordCodecBuilder<O, O>> group(RecordCodecBuilder<O, A> a) {
            return (instance, function) -> new RecordCodecBuilder<>(object -> function.apply(a.field.decode(object)));
        }

        public <A, B, C, D, E> BiFunction<Instance<O>, Function5<A, B, C, D, E, O>, RecordCodecBuilder<O, O>> group(
                RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return (instance, function) -> new RecordCodecBuilder<>(object -> function.apply(a.field.decode(object),
                    b.field.decode(object), c.field.decode(object), d.field.decode(object), e.field.decode(object)));
        }
    }

    public interface Function5<A, B, C, D, E, R> {
        R apply(A a, B b, C c, D d, E e);
    }
}

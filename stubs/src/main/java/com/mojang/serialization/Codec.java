package com.mojang.serialization;

import com.google.gson.JsonElement;

// Stand-in for DataFixerUpper's Codec: decodes a value from Gson JSON.
public interface Codec<A> {

    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<Float> FLOAT = JsonElement::getAsFloat;
    Codec<String> STRING = JsonElement::getAsString;

    A parse(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return object -> parse(object.get(name));
    }

    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return object -> object.has(name) ? parse(object.get(name)) : defaultValue;
    }
}

// Stand-in for DataFixerUpper's com.mojang.serialization.Codec.
package com.mojang.serialization;

/** Marker only: nothing here encodes or decodes. */
public interface Codec<A> {
}

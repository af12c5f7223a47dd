// Stand-in for the Fragmentation library's helper type that the app's me.yokeyword.fragmentation.a holds.
package me.yokeyword.fragmentation.helper;

public interface a {
}

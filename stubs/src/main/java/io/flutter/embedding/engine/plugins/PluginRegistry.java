// Stand-in for the Flutter embedding's plugin registry (the app only reads it from the engine).
package io.flutter.embedding.engine.plugins;

public interface PluginRegistry {
}

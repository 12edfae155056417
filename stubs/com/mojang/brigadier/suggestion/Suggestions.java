// Brigadier stand-in
package com.mojang.brigadier.suggestion;
public record Suggestions(java.util.List<String> list) {
}

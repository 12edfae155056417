// authlib stand-in
package com.mojang.authlib.properties;
public record Property(String name, String value) {
}

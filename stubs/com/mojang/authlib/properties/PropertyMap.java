// authlib stand-in
package com.mojang.authlib.properties;
public record PropertyMap(com.google.common.collect.Multimap<String, Property> properties) {
}

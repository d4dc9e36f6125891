// Stand-in for the Paper API.
package com.destroystokyo.paper.profile;

public record PlayerProfile(String name) {}

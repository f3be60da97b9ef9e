// Stand-in for AutoConfig's ConfigData: marks a class AutoConfig may register.
package me.shedaniel.autoconfig;

public interface ConfigData {
}

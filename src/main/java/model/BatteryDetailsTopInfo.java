/*
 * Mutable holder for a battery's summary figures: level percent, current and total capacity,
 * temperature, voltage and a BatteryHealth value. Every figure is a plain int that defaults to 0,
 * except health, which stays null until set.
 */
package model;

import app.log.BatteryHealth;

public final class BatteryDetailsTopInfo implements BatteryInfo {
    public int levelPercent;
    /**
     * Capacity, temperature and voltage carry no unit conversion here and are stored exactly as
     * given.
     */
    public int currentCapacity;
    public int totalCapacity;
    public int temperature;
    public int voltage;
    public BatteryHealth health;

    @Override
    public String toString() {
        // health is printed through its own toString, or as null when it is unset.
        return "BatteryDetailsTopInfo(levelPercent=" + this.levelPercent + ", currentCapacity=" + this.currentCapacity + ", totalCapacity=" + this.totalCapacity + ", temperature=" + this.temperature + ", voltage=" + this.voltage + ", health=" + this.health + ")";
    }

    public final void setCurrentCapacity(int currentCapacity) {
        this.currentCapacity = currentCapacity;
    }

    public final void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public final int getCurrentCapacity() {
        return this.currentCapacity;
    }

    public final void setLevelPercent(int levelPercent) {
        this.levelPercent = levelPercent;
    }

    public final int getTotalCapacity() {
        return this.totalCapacity;
    }

    public final void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public final int getVoltage() {
        return this.voltage;
    }

    public final void setHealth(BatteryHealth health) {
        this.health = health;
    }

    public final BatteryHealth getHealth() {
        return this.health;
    }

    public final int getTemperature() {
        return this.temperature;
    }

    public final int getLevelPercent() {
        return this.levelPercent;
    }

    public final void setTotalCapacity(int totalCapacity) {
        this.totalCapacity = totalCapacity;
    }


	@Override
	public int getType() {
		// The same type code, 6, for every instance, unlike BatteryDetailsInfo, whose type is set
		// per object.
		return 6;
	}
	
}

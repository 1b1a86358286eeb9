/*
 * Carries the memory snapshot built by DeviceInfo.getMemoryInfo. Equality and the hash code both
 * delegate to the wrapped model.
 */
package app.device;

import device.DeviceHardwareInfoModel;

public final class MemoryResult {
    public final DeviceHardwareInfoModel memory;

    public MemoryResult(DeviceHardwareInfoModel memory) {
        this.memory = memory;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MemoryResult)) {
            return false;
        }
        MemoryResult other = (MemoryResult) o;
        return memory.equals(other.memory);
    }

    @Override
    public int hashCode() {
        return memory.hashCode();
    }

    @Override
    public String toString() {
        // The result is labelled Success even when getMemoryInfo fell back to zero values after a
        // failure.
        return "Success(data=" + memory + ")";
    }
}

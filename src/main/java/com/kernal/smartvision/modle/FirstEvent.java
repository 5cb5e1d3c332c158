/*
 * Carries either a record of vin, car type, name and plate, or a lone barcode; the constructor
 * used decides which fields are set, the others stay null.
 */
package com.kernal.smartvision.modle;

public class FirstEvent {
    public String plate;
    public String carType;
    public String vin;
    public String name;
    public String barcode;

    public FirstEvent(String vin, String carType, String name, String plate) {
        this.vin = vin;
        this.carType = carType;
        this.plate = plate;
        this.name = name;
    }

    public FirstEvent(String barcode) {
        this.barcode = barcode;
    }
}

// Stands in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), which no registry here serves.
package com.github.gzuliyujiang.wheelpicker.entity;

/** The county of a pick; in the province-and-city mode that the app uses there is none. */
public class CountyEntity {
}

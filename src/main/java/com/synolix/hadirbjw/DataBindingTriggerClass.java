package com.synolix.hadirbjw;

// Empty class used to trigger data binding code generation.
public class DataBindingTriggerClass {
}

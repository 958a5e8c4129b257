/**
 * Configures SPAS12 ammo: mesh, type and name, count and capacity 8, maximum 100.
 */
public class AmmoSPAS12 extends Ammo
{

  AmmoSPAS12()
  {
    MeshName = "Data/Meshes/Weapons/Mag_SPAS 12.3DA";
    eAmmoType = EAmmoType._AmmoSPAS12;
    sName = EAmmoType.GetAmmoName(eAmmoType);
    sTexFileName = null;
    nCount = 8;
    nCapacity = 8;
    nMaxAmmo = 100;

  }

}
